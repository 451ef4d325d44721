{"views":[
{"name":"header","type":"Button","parent":"","left":0,"top":0,"width":320,"height":50,"color":"#FF00796B","textColor":"#FFFFFFFF","textSize":18,"text":"Presupuestos"},
{"name":"volver","type":"Button","parent":"","left":0,"top":0,"width":50,"height":50,"color":"#FF00796B","textColor":"#FFFFFFFF","textSize":20,"text":"<"},
{"name":"opciones","type":"Button","parent":"","left":270,"top":0,"width":50,"height":50,"color":"#FF00796B","textColor":"#FFFFFFFF","textSize":22,"text":"≡"},
{"name":"grilla1","type":"CustomView","parent":"","left":0,"top":50,"width":320,"height":430,"class":"customlistview"}
]}
