{"views":[
{"name":"imageview1","type":"ImageView","parent":"","left":10,"top":90,"width":300,"height":300}
]}
